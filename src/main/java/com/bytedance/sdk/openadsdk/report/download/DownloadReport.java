/*
 * Data model for a download report. A DownloadReport holds shared common info and a list of
 * per-package entries, and each field has a ReportField annotation that gives the key it is
 * reported under. PackageStats gathers one package's download, apply, clean and check results.
 * DownloadFailRecord pairs a failed domain with a reason. All fields are public and boxed, so an
 * unset value stays null.
 */
package com.bytedance.sdk.openadsdk.report.download;

import com.bytedance.sdk.openadsdk.report.api.annotation.ReportField;
import com.bytedance.sdk.openadsdk.report.data.common.CommonInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadReport {
    @ReportField(name = "common")
    public CommonInfo commonInfo;
    @ReportField(name = "packages")
    public List<PackageStats> packages;

    /**
     * The package list starts empty rather than null, so callers can add entries at once;
     * commonInfo stays null until it is assigned.
     */
    public DownloadReport() {
        this.packages = new ArrayList<>();
    }

    public static class PackageStats {
        @ReportField(name = "id")
        public Long id;

        @ReportField(name = "channel")
        public String channel;

        @ReportField(name = "ac")
        public String ac;

        @ReportField(name = "access_key")
        public String accessKey;

        @ReportField(name = "stats_type")
        public Integer statsType;

        @ReportField(name = "download_retry_times")
        public Integer downloadRetryTimes;

        /**
         * Each entry records one failed attempt as a domain and a reason; nothing here creates
         * this list, so it is null until a caller sets it.
         */
        @ReportField(name = "download_fail_records")
        public List<DownloadFailRecord> downloadFailRecords;

        @ReportField(name = "download_url")
        public String downloadUrl;

        @ReportField(name = "download_duration")
        public Long downloadDuration;

        @ReportField(name = "log_id")
        public String logId;

        @ReportField(name = "clean_type")
        public Integer cleanType;

        @ReportField(name = "clean_strategy")
        public Integer cleanStrategy;

        @ReportField(name = "apply_duration")
        public Long applyDuration;

        @ReportField(name = "active_check_duration")
        public Long activeCheckDuration;

        @ReportField(name = "err_code")
        public String errCode;

        @ReportField(name = "err_msg")
        public String errMsg;

        @ReportField(name = "clean_duration")
        public Long cleanDuration;

        @ReportField(name = "patch_id")
        public Long patchId;

        @ReportField(name = "group_name")
        public String groupName;


        public static class DownloadFailRecord {
            @ReportField(name = "domain")
            public String domain;
            @ReportField(name = "reason")
            public String reason;

            public DownloadFailRecord(String domain, String reason) {
                this.domain = domain;
                this.reason = reason;
            }
        }


    }
}
