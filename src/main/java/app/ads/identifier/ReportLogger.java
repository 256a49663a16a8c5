package app.ads.identifier;

/**
 * Made by HttpReportTask before each report; it holds nothing.
 */
final class ReportLogger {
}
