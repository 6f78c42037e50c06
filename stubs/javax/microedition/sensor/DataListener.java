// Stands in for a phone's JSR-256 sensor API: who is handed the readings.
package javax.microedition.sensor;

public interface DataListener {

    void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
