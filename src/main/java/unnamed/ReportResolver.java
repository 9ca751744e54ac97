/*
 * Turns a ReportInfo into either a ReportTask or a ReportResult.
 */
package unnamed;

public interface ReportResolver extends BaseComponent {
    ReportTask resolveTask(ReportInfo reportingInfo);

    ReportResult resolveResult(ReportInfo reportingInfo);
}
