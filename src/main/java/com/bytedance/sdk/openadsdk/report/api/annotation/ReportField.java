/*
 * An annotation that names the report key for a field. RUNTIME retention lets reflection read
 * name() while a report is built, and the FIELD target limits it to fields.
 */
package com.bytedance.sdk.openadsdk.report.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The key under which a field is reported; kept at run time so the report can be read.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ReportField {
    String name();
}
