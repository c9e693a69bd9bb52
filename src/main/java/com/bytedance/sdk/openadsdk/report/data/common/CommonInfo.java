package com.bytedance.sdk.openadsdk.report.data.common;

/**
 * The common part of a report; DownloadReport holds it under "common".
 */
public class CommonInfo {
}
