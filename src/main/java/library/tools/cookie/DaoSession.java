/*
 * Holds one CodeEntryDao per session, built from a copy of the master's config.
 */
package library.tools.cookie;

import com.tk.education.entity.CodeEntry;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc} Written in the form greenDAO generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig codeEntryDaoConfig;

    private final CodeEntryDao codeEntryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that each session has its own identity scope. The map must hold
        // CodeEntryDao; otherwise get returns null and this line throws.
        codeEntryDaoConfig = daoConfigMap.get(CodeEntryDao.class).clone();
        codeEntryDaoConfig.initIdentityScope(type);

        codeEntryDao = new CodeEntryDao(codeEntryDaoConfig, this);

        // Registering lets the session's generic methods find this DAO by its entity class.
        registerDao(CodeEntry.class, codeEntryDao);
    }
}
