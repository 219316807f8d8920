package com.example.carson_ho.webview_demo.utils;

/**
 * The company name, contact email and update date that Yssm splices into the privacy policy.
 * Placeholders: the owner's real values are not in this repository.
 */
public class Constants {
    /**
     * YssmTest expects each value inside fixed surrounding policy wording.
     */
    public static final String Company = "示例公司";
    public static final String Email = "privacy@example.com";
    public static final String Date = "2026年8月1日";
}
