/*
 * Gives one session access to the four entity DAOs. The constructor clones each DAO config from
 * the master's map and gives each clone its own identity scope of the requested type. It then
 * builds the DAOs on those clones and registers them by entity class, so the base session can
 * route generic calls. The getters return the same DAO instances for the whole life of the
 * session.
 */
package com.nornerix.microbanking.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of the app's entities.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tokenResponseDaoConfig;
    private final DaoConfig smsTokenDetailsDaoConfig;
    private final DaoConfig accountDetailDaoConfig;
    private final DaoConfig branchDetailDaoConfig;

    private final TokenResponseDao tokenResponseDao;
    private final SmsTokenDetailsDao smsTokenDetailsDao;
    private final AccountDetailDao accountDetailDao;
    private final BranchDetailDao branchDetailDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map. If DaoMaster never registered the class, get returns null and clone throws
        // NullPointerException.
        tokenResponseDaoConfig = daoConfigMap.get(TokenResponseDao.class).clone();
        tokenResponseDaoConfig.initIdentityScope(type);

        smsTokenDetailsDaoConfig = daoConfigMap.get(SmsTokenDetailsDao.class).clone();
        smsTokenDetailsDaoConfig.initIdentityScope(type);

        accountDetailDaoConfig = daoConfigMap.get(AccountDetailDao.class).clone();
        accountDetailDaoConfig.initIdentityScope(type);

        branchDetailDaoConfig = daoConfigMap.get(BranchDetailDao.class).clone();
        branchDetailDaoConfig.initIdentityScope(type);

        tokenResponseDao = new TokenResponseDao(tokenResponseDaoConfig, this);
        smsTokenDetailsDao = new SmsTokenDetailsDao(smsTokenDetailsDaoConfig, this);
        accountDetailDao = new AccountDetailDao(accountDetailDaoConfig, this);
        branchDetailDao = new BranchDetailDao(branchDetailDaoConfig, this);

        // Registration maps each entity class to its DAO, so base-class calls such as
        // insert(entity) find the right table.
        registerDao(TokenResponse.class, tokenResponseDao);
        registerDao(SmsTokenDetails.class, smsTokenDetailsDao);
        registerDao(AccountDetail.class, accountDetailDao);
        registerDao(BranchDetail.class, branchDetailDao);
    }

    public TokenResponseDao getTokenResponseDao() {
        return tokenResponseDao;
    }

    public SmsTokenDetailsDao getSmsTokenDetailsDao() {
        return smsTokenDetailsDao;
    }

    public AccountDetailDao getAccountDetailDao() {
        return accountDetailDao;
    }

    public BranchDetailDao getBranchDetailDao() {
        return branchDetailDao;
    }
}
