// Stand-in for the GMS telemetry logging client (a BaseGmsClient), under the name MultiHolder uses.
package telemetry;

public class TelemetryClient extends com.google.android.gms.common.internal.f_2 {
}
