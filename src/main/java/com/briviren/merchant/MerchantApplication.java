package com.briviren.merchant;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the merchant back office; scans the program's packages and the host stand-ins' packages.
 */
@SpringBootApplication(scanBasePackages = {"com.briviren", "com.walker", "com.iplatform"})
public class MerchantApplication {

    public static void main(String[] args) {
        SpringApplication.run(MerchantApplication.class, args);
    }
}
