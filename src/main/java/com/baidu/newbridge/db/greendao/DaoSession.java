/*
 * Builds the greenDAO session that owns the three DAOs for ValueCacheModel, RadarItemModel and
 * DownloadModel over one database. The constructor copies each DAO's config from the given map and
 * gives each copy an identity scope of the requested type. It then builds each DAO on its copy and
 * registers it by entity class, so the base session's generic entity calls reach it. clear empties
 * the three identity scopes, and the getters return the DAOs built here.
 */
package com.baidu.newbridge.db.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.baidu.newbridge.radar.model.RadarItemModel;
import com.baidu.newbridge.utils.download.model.DownloadModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DownloadModelDao downloadModelDao;
    public DaoConfig downloadModelDaoConfig;
    public RadarItemModelDao radarItemModelDao;
    public DaoConfig radarItemModelDaoConfig;
    public ValueCacheModelDao valueCacheModelDao;
    public DaoConfig valueCacheModelDaoConfig;

    public DaoSession(Database database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
        super(database);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            newInitContext.initArgs = args;
            args[0] = database;
            args[1] = identityScopeType;
            args[2] = map;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                // Returning here skips all DAO setup, so when the interceptor takes over the
                // constructor, every DAO and config field stays null unless the interceptor's body
                // fills it.
                return;
            }
        }
        // The map must hold a config for each of the three DAO classes; a missing entry makes
        // map.get return null and the clone call throw NullPointerException. Cloning gives this
        // session its own config, so the identity scope set up next belongs to this session and
        // not to the shared map entry.
        this.valueCacheModelDaoConfig = map.get(ValueCacheModelDao.class).clone();
        this.valueCacheModelDaoConfig.initIdentityScope(identityScopeType);
        this.radarItemModelDaoConfig = map.get(RadarItemModelDao.class).clone();
        this.radarItemModelDaoConfig.initIdentityScope(identityScopeType);
        this.downloadModelDaoConfig = map.get(DownloadModelDao.class).clone();
        this.downloadModelDaoConfig.initIdentityScope(identityScopeType);
        // DAOs are created only after every config has its identity scope, because each DAO is
        // built on its config.
        this.valueCacheModelDao = new ValueCacheModelDao(this.valueCacheModelDaoConfig, this);
        this.radarItemModelDao = new RadarItemModelDao(this.radarItemModelDaoConfig, this);
        this.downloadModelDao = new DownloadModelDao(this.downloadModelDaoConfig, this);
        // Registration keys each DAO by its entity class, which is how the base session finds the
        // DAO for an entity passed to its generic methods.
        registerDao(ValueCacheModel.class, this.valueCacheModelDao);
        registerDao(RadarItemModel.class, this.radarItemModelDao);
        registerDao(DownloadModel.class, this.downloadModelDao);
    }

    /**
     * Empties the cached entities in each identity scope, so later loads go back to the database
     * instead of returning objects cached earlier.
     */
    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.valueCacheModelDaoConfig.clearIdentityScope();
            this.radarItemModelDaoConfig.clearIdentityScope();
            this.downloadModelDaoConfig.clearIdentityScope();
        }
    }

    public DownloadModelDao getDownloadModelDao() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            return this.downloadModelDao;
        }
        return (DownloadModelDao) invokeV.objValue;
    }

    public RadarItemModelDao getRadarItemModelDao() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) {
            return this.radarItemModelDao;
        }
        return (RadarItemModelDao) invokeV.objValue;
    }

    public ValueCacheModelDao getValueCacheModelDao() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048579, this)) == null) {
            return this.valueCacheModelDao;
        }
        return (ValueCacheModelDao) invokeV.objValue;
    }
}
