/*
 * Declares suspending SearchData operations: insert one, read all, update one, delete by id,
 * delete all; each returns Object and takes a Continuation.
 */
package app.db.dao;

import app.search.SearchData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SearchDataDao {
    Object insert(SearchData list, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<SearchData>> continuation);


    Object update(SearchData post, Continuation<? super Unit> continuation);

    Object deleteById(int nId, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

}
