// Stand-in for the host framework's file service: only the CDN base URL, from setting iplatform.file.cdn-url.
package com.iplatform.base;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FileOperateSpi {

    @Value("${iplatform.file.cdn-url:}")
    private String cdnUrl;

    public String getCdnUrl() {
        return cdnUrl;
    }
}
