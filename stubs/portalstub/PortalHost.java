/*
 * Stand-in for the Liferay Portal 6.1 that hosts the plugin; the real portal is not run. On the
 * portal's own jars and an in-memory HSQLDB it does the host's part, and runs each call on a bean
 * it hands out in a transaction, as the portal's transaction advice does.
 */

package portalstub;

import com.braverex.portal_egov.portlet.asset_statistics.service.ClpSerializer;
import com.liferay.portal.bean.BeanLocatorImpl;
import com.liferay.portal.cache.CacheRegistryImpl;
import com.liferay.portal.cache.MultiVMPoolImpl;
import com.liferay.portal.cache.memory.MemoryPortalCacheManager;
import com.liferay.portal.dao.db.DBFactoryImpl;
import com.liferay.portal.dao.orm.common.EntityCacheImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionFactoryImpl;
import com.liferay.portal.kernel.bean.BeanLocator;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.cache.CacheRegistryUtil;
import com.liferay.portal.kernel.dao.db.DBFactoryUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.EntityCacheUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.util.InfrastructureUtil;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.kernel.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.HSQLDialect;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hsqldb.jdbc.JDBCDataSource;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * Brings up a host on an in-memory HSQLDB database once per class loader, as start returns at once
 * after its first success, so start must run before addAssetEntry, which uses the data source it
 * sets. Every bean handed out through the portlet's bean locator is wrapped so that each of its
 * interface methods runs in its own transaction on the thread's Hibernate session, whatever the
 * method's annotations say. The transaction commits on return and rolls back on any Throwable, and
 * the cause of an InvocationTargetException is rethrown in place of the wrapper.
 */
public class PortalHost {
	public static synchronized void start() throws Exception {
		if (_dataSource != null) {
			return;
		}

		ClassLoader classLoader = PortalHost.class.getClassLoader();

		PortalClassLoaderUtil.setClassLoader(classLoader);

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl(_URL);

		Configuration configuration = new Configuration();

		configuration.setProperty("hibernate.connection.url", _URL);
		configuration.setProperty("hibernate.dialect", HSQLDialect.class.getName());
		configuration.setProperty("hibernate.current_session_context_class", "thread");
		configuration.setProperty("hibernate.cache.provider_class",
			"org.hibernate.cache.HashtableCacheProvider");
		configuration.addResource("META-INF/portal-hbm.xml", classLoader);
		configuration.addResource("META-INF/portlet-hbm.xml", classLoader);

		_sessionFactoryImplementor =
			(SessionFactoryImplementor)configuration.buildSessionFactory();

		DBFactoryUtil.setDBFactory(new DBFactoryImpl());
		DBFactoryUtil.setDB(_sessionFactoryImplementor.getDialect());
		new InfrastructureUtil().setDataSource(dataSource);

		DBFactoryUtil.getDB().runSQLTemplateString(StringUtil.read(classLoader,
				"com/liferay/portal/tools/sql/dependencies/portal-tables.sql"),
			false, true);
		DBFactoryUtil.getDB().runSQLTemplateString(StringUtil.read(classLoader,
				"sql/tables.sql"), false, true);

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(new DynamicQueryFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(new RestrictionsFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(new ProjectionFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());

		MemoryPortalCacheManager portalCacheManager = new MemoryPortalCacheManager();

		portalCacheManager.afterPropertiesSet();

		MultiVMPoolImpl multiVMPool = new MultiVMPoolImpl();

		multiVMPool.setPortalCacheManager(portalCacheManager);

		EntityCacheImpl entityCache = new EntityCacheImpl();

		entityCache.setMultiVMPool(multiVMPool);

		CacheRegistryUtil.setCacheRegistry(new CacheRegistryImpl());
		new EntityCacheUtil().setEntityCache(entityCache);

		SessionFactoryImpl sessionFactory = new SessionFactoryImpl();

		sessionFactory.setSessionFactoryImplementor(_sessionFactoryImplementor);
		sessionFactory.setSessionFactoryClassLoader(classLoader);

		StaticApplicationContext hostContext = new StaticApplicationContext();

		hostContext.getBeanFactory().registerSingleton("liferayDataSource", dataSource);
		hostContext.getBeanFactory().registerSingleton("liferaySessionFactory",
			sessionFactory);
		hostContext.refresh();

		BeanLocator beanLocator = new BeanLocatorImpl(classLoader,
				new ClassPathXmlApplicationContext(
					new String[] {"META-INF/portlet-spring.xml"}, hostContext));

		PortletBeanLocatorUtil.setBeanLocator(ClpSerializer.getServletContextName(),
			(BeanLocator)Proxy.newProxyInstance(classLoader,
				new Class<?>[] {BeanLocator.class},
				(proxy, method, args) -> {
					Object bean = invoke(beanLocator, method, args);

					if (!method.getName().equals("locate")) {
						return bean;
					}

					return Proxy.newProxyInstance(classLoader,
						bean.getClass().getInterfaces(),
						(beanProxy, beanMethod, beanArgs) -> inTransaction(bean,
							beanMethod, beanArgs));
				}));

		_dataSource = dataSource;
	}

	public static void addAssetEntry(long entryId, long groupId,
		long classNameId, long categoryId, String createDate)
		throws Exception {
		try (Connection connection = _dataSource.getConnection()) {
			PreparedStatement ps = connection.prepareStatement(
				"insert into AssetEntry (entryId, groupId, classNameId, createDate) " +
					"values (?, ?, ?, ?)");

			ps.setLong(1, entryId);
			ps.setLong(2, groupId);
			ps.setLong(3, classNameId);
			ps.setTimestamp(4, Timestamp.valueOf(createDate));
			ps.executeUpdate();

			ps = connection.prepareStatement(
				"insert into AssetEntries_AssetCategories (entryId, categoryId) " +
					"values (?, ?)");

			ps.setLong(1, entryId);
			ps.setLong(2, categoryId);
			ps.executeUpdate();
		}
	}

	private static Object inTransaction(Object bean,
		Method method, Object[] args) throws Throwable {
		Transaction transaction =
			_sessionFactoryImplementor.getCurrentSession().beginTransaction();

		try {
			Object result = invoke(bean, method, args);

			transaction.commit();

			return result;
		}
		catch (Throwable t) {
			transaction.rollback();

			throw t;
		}
	}

	private static Object invoke(Object target, Method method,
		Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		}
		catch (InvocationTargetException ite) {
			throw ite.getCause();
		}
	}

	private static final String _URL = "jdbc:hsqldb:mem:portal";

	private static JDBCDataSource _dataSource;
	private static SessionFactoryImplementor _sessionFactoryImplementor;
}
