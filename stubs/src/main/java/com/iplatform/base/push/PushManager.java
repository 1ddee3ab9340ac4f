// Stand-in for the host framework's push sender: no push server here, the message is written to the log.
package com.iplatform.base.push;

import com.walker.infrastructure.arguments.Variable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import java.util.List;

@Component
public class PushManager {

    private static final Logger logger = LoggerFactory.getLogger(PushManager.class);

    public void pushNotificationWithTemplate(String templateName, List<Variable> variables, long userId) {
        logger.info("push template={}, userId={}", templateName, userId);
        if (variables != null) {
            for (Variable variable : variables) {
                logger.info("push variable {}={}", variable.getName(), variable.getValue());
            }
        }
    }
}
