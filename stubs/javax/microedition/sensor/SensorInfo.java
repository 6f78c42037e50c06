// Stands in for a phone's JSR-256 sensor API: what a found sensor tells of itself.
package javax.microedition.sensor;

public interface SensorInfo {

    String getUrl();
}
