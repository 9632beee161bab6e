package com.telvimex.iihuser.database;

import app.label.db.LabelDao;
import app.label.db.LabelHistoryDao;
import b.w.o0;

/**
 * Declares the two DAOs, which HospitalDatabase_Impl builds lazily, once each.
 */
public abstract class HospitalDatabase extends o0 {

    public abstract LabelDao labelDao();

    public abstract LabelHistoryDao labelHistoryDao();
}
