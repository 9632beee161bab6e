/*
 * Abstract Room database that gives callers a LabelDao and a LabelHistoryDao.
 */
package com.telvimex.iihuser.database;

import app.label.db.LabelDao;
import app.label.db.LabelHistoryDao;
import androidx.room.RoomDatabase;

public abstract class HospitalDatabase extends RoomDatabase {

    public abstract LabelDao labelDao();

    public abstract LabelHistoryDao labelHistoryDao();
}
