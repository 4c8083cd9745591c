/*
 * Binds a stock-in search form: order code, supplier, department and a start/end date range are
 * read from a search data object and written to rows. Each row also gets a click listener that
 * forwards to the presenter. Setters and notifications from the search data, or from the
 * department it contains, set bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits and updates only the matching texts. A missing department or supplier is
 * shown as an empty string.
 */
package app.ui.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtavio.distribution.bean.Department;
import com.ixtavio.distribution.bean.GodownEntrySearchData;
import com.ixtavio.distribution.db.entity.Gysjbxx;

import app.action.GodownEntrySearchHandler;
import app.action.DateFormatter;

import app.ui.listener.PositionClickListener;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import org.joda.time.DateTime;

/**
 * The presenter and searchData fields are declared in GodownEntryBindingBase and written by the
 * setters here.
 */
public class GodownEntryBinding extends GodownEntryBindingBase implements PositionClickListener.PositionClickCallback {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView endDateText;
    /**
     * Bit layout: 1 means department changed; 2 means searchData replaced or changed as a whole; 4
     * means presenter set; 8, 16, 32 and 64 are searchData fields 20, 23, 66 and 67; 128 means
     * full rebind. Bits 256/512 and 1024/2048 are set inside executeBindings to record whether the
     * department and supplier are absent or present.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener onDepartmentClick;
    public final View.OnClickListener onEndDateClick;
    public final View.OnClickListener onOrderCodeClick;
    public final View.OnClickListener onStartDateClick;
    public final View.OnClickListener onSupplierClick;
    public final TableRow orderCodeRow;
    public final TextView orderCodeText;
    public final TableRow departmentRow;
    public final TextView departmentText;
    public final RelativeLayout rootLayout;
    public final TableRow startDateRow;
    public final TextView startDateText;
    public final TableRow supplierRow;
    public final TextView supplierText;
    public final TableRow endDateRow;

    public GodownEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 11 tagged views. Index 0 is the root layout, and after it the rows and
        // their texts come in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public GodownEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the department read from the search data, and slot 1
        // holds the search data itself.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.orderCodeRow = (TableRow)bindings[1];
        this.orderCodeRow.setTag(null);
        this.endDateText = (TextView)bindings[10];
        this.endDateText.setTag(null);
        this.orderCodeText = (TextView)bindings[2];
        this.orderCodeText.setTag(null);
        this.supplierRow = (TableRow)bindings[3];
        this.supplierRow.setTag(null);
        this.supplierText = (TextView)bindings[4];
        this.supplierText.setTag(null);
        this.departmentRow = (TableRow)bindings[5];
        this.departmentRow.setTag(null);
        this.departmentText = (TextView)bindings[6];
        this.departmentText.setTag(null);
        this.startDateRow = (TableRow)bindings[7];
        this.startDateRow.setTag(null);
        this.startDateText = (TextView)bindings[8];
        this.startDateText.setTag(null);
        this.endDateRow = (TableRow)bindings[9];
        this.endDateRow.setTag(null);
        setRootTag(root);
        // The listener ids map in onPositionClick to: 1 order code, 2 supplier, 3 department, 4
        // start date, 5 end date.
        this.onSupplierClick = new PositionClickListener(this, 2);
        this.onOrderCodeClick = new PositionClickListener(this, 1);
        this.onEndDateClick = new PositionClickListener(this, 5);
        this.onDepartmentClick = new PositionClickListener(this, 3);
        this.onStartDateClick = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a notification that arrives during binding
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GodownEntrySearchData searchData = this.searchData;
        Department department = null;
        DateTime endTime = null;
        DateTime startTime = null;
        boolean departmentEmpty = false;
        String departmentName = null;
        String orderCode = null;
        String supplierName = null;
        boolean supplierEmpty = false;
        Gysjbxx supplier = null;
        // 251 is the union of every searchData-related bit plus 128, so no getter runs when only
        // the presenter bit is set.
        if ((251 & dirtyFlags) != 0) {
            // 131 is 128|2|1: full rebind, a new search data object, or a department change from
            // either source.
            if ((131 & dirtyFlags) != 0) {
                department = null;
                if (searchData != null) {
                    department = searchData.getDepartment();
                }
                // Rebinds slot 0 to whichever department the search data now holds, releasing the
                // previous one, so that department's own notifications reach onChangeDepartment.
                updateRegistration(0, department);
                boolean departmentPresent = department != null;
                if ((131 & dirtyFlags) != 0) {
                    if (departmentPresent) {
                        // 512 lets the department name be read further down; 256 records absence.
                        // Both bits live only in the local copy for this pass.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                departmentEmpty = !departmentPresent;
            }
            if ((138 & dirtyFlags) != 0) {
                orderCode = null;
                if (searchData != null) {
                    orderCode = searchData.getDjzjm();
                }
            }
            // The supplier is never registered as an observable, so a change inside the supplier
            // updates the text only when the search data reports field 23 (bit 16).
            if ((146 & dirtyFlags) != 0) {
                supplier = null;
                if (searchData != null) {
                    supplier = searchData.getGysjbxx();
                }
                boolean supplierPresent = supplier != null;
                if ((146 & dirtyFlags) != 0) {
                    if (supplierPresent) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                supplierEmpty = !supplierPresent;
            }
            if ((162 & dirtyFlags) != 0) {
                startTime = null;
                if (searchData != null) {
                    startTime = searchData.getRksj1();
                }
            }
            if ((194 & dirtyFlags) != 0) {
                endTime = null;
                if (searchData != null) {
                    endTime = searchData.getRksj2();
                }
            }
        }
        // Bit 2048 is set only in the pass where the supplier was found non-null, so the name is
        // fetched only then.
        if ((2048 & dirtyFlags) != 0 && supplier != null) {
            supplierName = supplier.getGysmc();
        }
        if ((512 & dirtyFlags) != 0) {
            if (department != null) {
                departmentName = department.getName();
            }
        }
        // A null department yields "" rather than null. For example, clearing the department shows
        // an empty cell instead of its old name.
        String departmentLabel = null;
        if ((131 & dirtyFlags) != 0) {
            if (departmentEmpty) {
                departmentLabel = "";
            } else {
                departmentLabel = departmentName;
            }
        }
        String supplierLabel = null;
        if ((146 & dirtyFlags) != 0) {
            if (supplierEmpty) {
                supplierLabel = "";
            } else {
                supplierLabel = supplierName;
            }
        }
        // 128 comes only from invalidateAll, and the listeners are final, so each row's listener
        // is attached on a full rebind only.
        if ((128 & dirtyFlags) != 0) {
            this.orderCodeRow.setOnClickListener(this.onOrderCodeClick);
            this.supplierRow.setOnClickListener(this.onSupplierClick);
            this.departmentRow.setOnClickListener(this.onDepartmentClick);
            this.startDateRow.setOnClickListener(this.onStartDateClick);
            this.endDateRow.setOnClickListener(this.onEndDateClick);
        }
        if ((194 & dirtyFlags) != 0) {
            // 194 is 128|64|2. The end date is formatted by DateFormatter.formatDate whenever the
            // search data or its field 67 changes.
            TextViewBindingAdapter.setText(this.endDateText, DateFormatter.formatDate(endTime));
        }
        if ((138 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.orderCodeText, orderCode);
        }
        if ((146 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.supplierText, supplierLabel);
        }
        if ((131 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.departmentText, departmentLabel);
        }
        if ((162 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.startDateText, DateFormatter.formatDate(startTime));
        }
    }

    /**
     * Only a whole-object notification (id 0) is handled. Any other id from the department returns
     * false and leaves its text as it is.
     */
    public final boolean onChangeDepartment(Department department, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeSearchData(GodownEntrySearchData searchData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 67) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public void setSearchData(GodownEntrySearchData searchData) {
        // Slot 1 observer moves to the new search data, so only its notifications reach
        // onChangeSearchData.
        updateRegistration(1, searchData);
        this.searchData = searchData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Id 13 is the same id that setVariable routes to setSearchData.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDepartment((Department) object, fieldId);
            case 1:
                return onChangeSearchData((GodownEntrySearchData) object, fieldId);
            default:
                return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask, so all views get bound.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including bit 4 from setPresenter, which changes no text.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 53 goes to setPresenter and id 13 to setSearchData; any other id returns false.
        boolean handled = true;
        if (53 == variableId) {
            setPresenter((GodownEntrySearchHandler) variable);
        } else if (13 != variableId) {
            handled = false;
        } else {
            setSearchData((GodownEntrySearchData) variable);
        }
        return handled;
    }

    @Override
    public void setPresenter(GodownEntrySearchHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        boolean checked = true;
        GodownEntrySearchHandler presenter;
        GodownEntrySearchData searchData;
        switch (i) {
            case 1:
                presenter = this.presenter;
                searchData = this.searchData;
                if (presenter == null) {
                    checked = false;
                }
                if (checked) {
                    presenter.editOrderCode(searchData);
                    return;
                }
                return;
            case 2:
                presenter = this.presenter;
                searchData = this.searchData;
                if (presenter == null) {
                    checked = false;
                }
                if (checked) {
                    presenter.chooseSupplier(searchData);
                    return;
                }
                return;
            case 3:
                presenter = this.presenter;
                searchData = this.searchData;
                if (presenter == null) {
                    checked = false;
                }
                if (checked) {
                    presenter.chooseDepartment(searchData);
                    return;
                }
                return;
            case 4:
                presenter = this.presenter;
                searchData = this.searchData;
                if (presenter == null) {
                    checked = false;
                }
                if (checked) {
                    presenter.pickStockInStartDate(searchData);
                    return;
                }
                return;
            case 5:
                presenter = this.presenter;
                searchData = this.searchData;
                if (presenter == null) {
                    checked = false;
                }
                if (checked) {
                    presenter.pickStockInEndDate(searchData);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
