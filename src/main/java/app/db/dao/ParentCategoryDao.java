package app.db.dao;

import com.shop.ini.webservice.response.category.parentCategory.Data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ParentCategoryDao {

    /**
     * Writes the whole list in one call. An empty list writes nothing.
     */
    Object insertAll(List<Data> list, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<Data>> continuation);
}
