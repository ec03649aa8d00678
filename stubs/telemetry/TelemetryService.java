// Stand-in for the GMS telemetry service binder proxy, under the name MultiHolder uses.
package telemetry;

public class TelemetryService extends com.google.android.gms.internal.base.zaa {
}
