/*
 * Replaces the details of sensitive exceptions (file system, resource, SQL, memory and
 * optimistic-lock failures) with fixed English text before they reach callers or logs. The static
 * block fills two structures: the sensitive class list, plus BadSqlGrammarException when that
 * class can be loaded, and a set of every superclass of those classes. handleException and
 * handleExceptionPrintStackTrace match in the same order: first an exact match against that
 * superclass set, then the first list entry that is a supertype of the exception. Only
 * SQLException has its own text; every other match yields "exception message is invisible".
 */
package com.huawei.iit.sdk.common.exception;

import com.google.common.collect.ImmutableMap;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.Set;
import java.util.jar.JarException;

import javax.naming.InsufficientResourcesException;

import org.hibernate.StaleStateException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ClassUtils;

/**
 * 内部安全异常处理工具类
 *
 */
public class ExceptionHandleUtil {

    private static final Logger log = LoggerFactory.getLogger(ExceptionHandleUtil.class);
    /**
     * Keys for the Chinese and English entries in the per-class message maps below.
     */
    public static final String MSG = "msg";
    public static final String MSG_EN = "msgEn";

    /**
     * 该Map里面注册的异常，全部都会做安全异常的处理，修改异常的message后才会返回到前端
     */
    public static final Map<Class<?>, Map<String, String>> SECURITY_EXCEPTION_MAP_MESSAGE =
            Collections.unmodifiableMap(ImmutableMap.<Class<?>, Map<String, String>>builder().put(SQLException.class,
                            new ImmutableMap.Builder<String, String>().put(MSG,
                                            "数据库处理数据时发生异常，请在日志中检查详细内容。")
                                    .put(MSG_EN,
                                            "An exception occurred while processing data in the database. "
                                                    + "Please check the detailed content in the log.")
                                    .build())
                    .build());

    /**
     * Holds every ancestor of each sensitive class apart from Object, such as Exception,
     * RuntimeException, IOException, Error and Throwable; it is matched by exact class only.
     */
    private static final Set<Class> SECURITY_EXCEPTION = new HashSet<>();

    /**
     * 有关系统故障，网络故障，磁盘故障相关敏感异常，在返回到API调用者之前需要统一处理
     * 这些异常及其子类在返回前会被替换为安全信息
     */
    private static final List<Class<?>> SENSITIVE_EXCEPTION_LIST = new ArrayList<Class<?>>() {
        {
            // 手工添加，放到列表中便于统一处理
            addAll(Arrays.asList(
                    FileNotFoundException.class, // 文件系统相关异常
                    JarException.class, // 文件系统相关异常
                    MissingResourceException.class, // 文件系统相关异常
                    ConcurrentModificationException.class, // 系统故障相关异常
                    InsufficientResourcesException.class, // 系统故障相关异常
                    BindException.class, // 无法启动服务相关异常
                    // 以下异常关系内存溢出无法分配资源的异常
                    OutOfMemoryError.class,
                    // 以下异常关系内存溢出无法分配资源的异常
                    StackOverflowError.class,
                    // sql执行的结果不为成功时会抛出SQLException异常
                    SQLException.class,
                    // 数据库乐观锁更新不一致异常
                    StaleStateException.class
            ));
        }
    };


    static {
        // 若项目未依赖spring-jdbc.jar包则只记录日志
        try {
            // A null class loader makes Spring use its default loader; when spring-jdbc is absent,
            // the list keeps only the fixed entries.
            Class<?> badSqlGrammarException = ClassUtils.forName(
                    "org.springframework.jdbc.BadSqlGrammarException", null);
            SENSITIVE_EXCEPTION_LIST.add(badSqlGrammarException);
        } catch (ClassNotFoundException e) {
            log.error("bad sql grammar exception class is missing");
        }

        // 将每个敏感异常的全部父类（Object除外）登记为安全异常
        for (Class<?> clazz : SENSITIVE_EXCEPTION_LIST) {
            // Starts from the parent, so the sensitive classes themselves stay out of the set. For
            // example, ConcurrentModificationException adds RuntimeException, Exception and
            // Throwable; the walk stops at null or at a class whose simple name is "Object".
            clazz = clazz.getSuperclass();
            while (!Objects.isNull(clazz) && !"Object".equals(clazz.getSimpleName())) {
                SECURITY_EXCEPTION.add(clazz);

                clazz = clazz.getSuperclass();
            }
        }
    }

    /**
     * 这个是接收异常返回对应安全信息来使用。
     */
    public static String handleException(Throwable exception) {
        // A null exception gives an empty string, not null.
        if (Objects.isNull(exception)) {
            return "";
        }
        Class<?> clazz = exception.getClass();
        // An exception whose exact class is a registered ancestor is masked. For example, new
        // RuntimeException("x") is found here, has no map entry and returns "exception message is
        // invisible"; a subclass of RuntimeException that is not in the list skips this check.
        if (SECURITY_EXCEPTION.contains(clazz)) {
            return getErrorMessage(clazz);
        }

        // List order decides which entry wins when several match. For example, a
        // SQLSyntaxErrorException reaches SQLException and gets the English database message from
        // the map.
        for (Class<?> sensitiveExceptionClass : SENSITIVE_EXCEPTION_LIST) {
            if (!sensitiveExceptionClass.isAssignableFrom(clazz)) {
                continue;
            }
            return getErrorMessage(sensitiveExceptionClass);
        }

        // Unmatched exceptions keep their own message, which may be null.
        return exception.getMessage();
    }

    /**
     * 通过异常得到对应的错误信息
     */
    private static String getErrorMessage(Class<?> sensitiveExceptionClass) {
        // Only the msgEn value is returned; the msg entry is never read here.
        if (SECURITY_EXCEPTION_MAP_MESSAGE.containsKey(sensitiveExceptionClass)) {
            // 统一返回英文信息
            return SECURITY_EXCEPTION_MAP_MESSAGE.get(sensitiveExceptionClass).get(MSG_EN);
        }
        // 避免无消息返回情况
        return EXCEPTION_MESSAGE_IS_INVISIBLE;
    }

    private static final String EXCEPTION_MESSAGE_IS_INVISIBLE = "exception message is invisible";

    /**
     * Matched with List.contains, so only the exact StaleStateException class counts, not its
     * subclasses.
     */
    private static final List<Class> FRONT_END_SECURITY_EXCEPTION =
        Collections.unmodifiableList(new ArrayList<>(Arrays.asList(StaleStateException.class)));

    /**
     * 异常属于前端安全异常时，将异常信息设置为 exception message is invisible
     *
     * @param exception 原始异常
     * @return 处理后的异常信息
     */
    @Deprecated
    public static String handleExceptionMessage(Throwable exception) {
        String message = handleException(exception);
        // Runs after handleException and replaces its result only for the listed exact classes.
        if (exception != null && FRONT_END_SECURITY_EXCEPTION.contains(exception.getClass())) {
            // 避免无消息返回情况
            message = EXCEPTION_MESSAGE_IS_INVISIBLE;
        }
        return message;
    }

    /**
     * 全局打印异常前调用，将敏感异常替换为只含安全信息的异常
     *
     * @param exception 异常
     * @return 处理后的异常
     */
    public static Throwable handleExceptionPrintStackTrace(Throwable exception) {
        if (exception == null) {
            return null;
        }
        Class<?> clazz = exception.getClass();
        // Uses the same two-step match as handleException, but wraps the safe text in a new
        // RDMAppException; the original exception is not passed to it.
        if (SECURITY_EXCEPTION.contains(clazz)) {
            return new RDMAppException(getErrorMessage(clazz));
        }

        for (Class<?> sensitiveExceptionClass : SENSITIVE_EXCEPTION_LIST) {
            if (!sensitiveExceptionClass.isAssignableFrom(clazz)) {
                continue;
            }
            return new RDMAppException(getErrorMessage(sensitiveExceptionClass));
        }

        // Unmatched exceptions are returned unchanged, including their stack traces.
        return exception;
    }
}
