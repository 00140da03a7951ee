package RenleNor;

/**
 * What a report is made for; handed through to the ErrorLog.
 */
public interface ReportContext {
}
