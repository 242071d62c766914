package app.session;

import a8.y3_2;

import app.core.ErrorHandler;
import ir.dorravo.session.SessionException;

import java.util.Objects;

public final class SessionActivityHandler implements lb.c_2 {
    public final int kind;
    public final SessionManager manager;

    public SessionActivityHandler(SessionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object d(Object param) {
        switch (this.kind) {
            // kind 0 handles a resume. It appends the activity to the flow, logs success or
            // failure, then routes the error to ErrorHandler so the returned source does not end
            // the stream.
            case 0: {
                String activityName = (String) param;
                SessionManager sessionManager = this.manager;
                Objects.requireNonNull(sessionManager);
                y3_2 updateFlow = new y3_2(sessionManager, activityName, 2);
                jb.a_2 completable = new qb.e(updateFlow).b(new SessionUpdateLogger(this, 0));
                SessionErrorLogger errorLogger = new SessionErrorLogger(this, 0);
                nb.a_2.b_2 emptyConsumer = nb.a_2.c;
                nb.a_2.a_3 emptyAction = nb.a_2.b;
                qb.i_2 peek = new qb.i_2(completable, emptyConsumer, errorLogger, emptyAction);
                ErrorHandler errorHandler = new ErrorHandler(this, 0);
                qb.b_2 handled = new qb.b_2(peek, errorHandler);
                return new qb.h_2(handled);
            }
            default: {
                String activityName = (String) param;
                SessionManager sessionManager = this.manager;
                jb.a_2 singleSource;

                // The duration update fails with an explicit error unless the flow's last entry
                // has the same name as the paused activity. This keeps a pause from adding time to
                // a different activity.
                if (sessionManager.sessionFlow.isEmpty()) {
                    wc.f_2[] details = {new wc.f_2<>("Activity Name", activityName)};
                    SessionException exception = new SessionException("SessionFlow is empty", details);
                    singleSource = new qb.d_2(exception);
                } else if (!d9.e.b(xc.n_2.q1(sessionManager.sessionFlow).name, activityName)) {
                    wc.f_2[] details = new wc.f_2[2];
                    details[0] = new wc.f_2<>("Expected Last Seen Activity", activityName);
                    String lastActivity = xc.n_2.q1(sessionManager.sessionFlow).name;
                    details[1] = new wc.f_2<>("Last Activity In Session", lastActivity);
                    SessionException exception = new SessionException("Wrong value as last seen activity in sessionFlow",
                            details);
                    singleSource = new qb.d_2(exception);
                } else {
                    ActivityDurationUpdater updater = new ActivityDurationUpdater<>(sessionManager);
                    singleSource = new qb.e(updater);
                }
                jb.a_2 completable = singleSource.b(new SessionUpdateLogger(this, 1));
                SessionErrorLogger errorLogger = new SessionErrorLogger(this, 1);
                nb.a_2.b_2 emptyConsumer = nb.a_2.c;
                nb.a_2.a_3 emptyAction = nb.a_2.b;
                qb.i_2 peek = new qb.i_2(completable, emptyConsumer, errorLogger, emptyAction);
                ErrorHandler errorHandler = new ErrorHandler(this, 1);
                qb.b_2 handled = new qb.b_2(peek, errorHandler);
                return new qb.h_2(handled);
            }
        }
    }
}
