/*
 * Declares data access for Ycljbxx: bulk insert, clear all, list all, look up by code.
 */
package app.db.dao;

import com.ixtavio.distribution.db.entity.Ycljbxx;

import java.util.List;

public interface YcljbxxDao {
    void insertAll(List<Ycljbxx> items);

    void deleteAll();

    List<Ycljbxx> findAll();

    Ycljbxx findByCode(String code);
}
