/*
 * Completion callback for a bill deletion. On success it hides progress, shows a confirmation,
 * flags list data as changed and closes the view. On failure it hides progress and shows the
 * error.
 */
package app.distribution.order;

import app.baseui.BaseListActivity;
import app.util.SimpleCallback;

public class DeleteCallback implements SimpleCallback {

    public final PurchasingHandler handler;

    public DeleteCallback(PurchasingHandler handler) {
        this.handler = handler;
    }


    @Override
    public void onSuccess() {
        handler.getView().hideProgress();
        handler.getView().showConfirmDialog("删除成功", () -> {
            BaseListActivity.markDataChanged();
            handler.getView().finish();
        });
    }

    @Override
    public void onError(Exception e) {
        handler.getView().hideProgress();
        handler.getView().showError(e);
    }
}
