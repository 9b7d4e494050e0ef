/*
 * Starts a Spring context with no web server that scans the library's two package roots and
 * registers a bean that prints events. It then calls a few library utilities once and prints what
 * they return. The properties passed to the builder are the settings the library sees. For
 * example, the first printed line shows what RDMPageVO keeps of a requested page size of 500 when
 * max_batch_size is 100.
 */
package example;

import com.huawei.iit.sdk.common.login.XDMLoginUtil;
import com.huawei.iit.sdk.common.model.aom.AomEventInfoEnum;
import com.huawei.iit.sdk.common.util.AomUtils;
import com.huawei.iit.sdk.common.util.MessageDigestUtil;
import com.huawei.iit.sdk.common.util.OperationsManagementService;
import com.huawei.iit.sdk.common.util.VersionNoUtil;
import com.huawei.innovation.rdm.coresdk.basic.vo.RDMPageVO;

import java.sql.SQLException;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * A host application without a web server that scans the library's packages and calls it.
 */
@SpringBootApplication(scanBasePackages = {"com.huawei.iit.sdk.common", "com.huawei.it.rdm"})
public class ExampleApplication {
    /**
     * The host's operations-management service: here it prints each event it gets.
     */
    @Bean
    OperationsManagementService operationsManagementService() {
        // The bean makes this lambda the host's OperationsManagementService, so each event the
        // library publishes is printed as its enum code and message.
        return event -> System.out.println("event received: " + event.getCode() + " - " + event.getMessage());
    }

    public static void main(String[] args) {
        // The calls below sit inside the try block so they run while the context is started, and
        // the context is closed on exit.
        try (ConfigurableApplicationContext ignored = new SpringApplicationBuilder(ExampleApplication.class)
                .web(WebApplicationType.NONE)
                .properties("max_batch_size=100", "xdm.login.type=LOCAL", "spring.main.banner-mode=off",
                        "logging.level.root=warn")
                .run(args)) {
            System.out.println("page size asked 500, capped at: " + new RDMPageVO(1, 500).getPageSize());
            System.out.println("login type: " + XDMLoginUtil.queryCurLoginType());
            System.out.println("next version after AZ: " + VersionNoUtil.getNextVersion("AZ"));
            System.out.println("SM3 of \"abc\": " + MessageDigestUtil.getSm3("abc"));
            // SQLException is one of the exception types this call reports, so one event is
            // printed. Per AomUtilsTest, its message carries the masked database text, not the
            // exception's own message.
            AomUtils.sendEventWithDefaultExceptionList(AomEventInfoEnum.SYSTEM_RUNNING_EXCEPTION,
                    new SQLException("password=secret"));
        }
    }
}
