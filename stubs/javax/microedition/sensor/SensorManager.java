// Stands in for a phone's JSR-256 sensor API: the phone here has one accelerometer.
package javax.microedition.sensor;

public final class SensorManager {

    public static SensorInfo[] findSensors(String quantity, String contextType) {
        if (!"acceleration".equals(quantity) || !"user".equals(contextType)) {
            return new SensorInfo[0];
        }
        final String url = "sensor:" + quantity + ";contextType=" + contextType;
        return new SensorInfo[] { new SensorInfo() {
            public String getUrl() {
                return url;
            }
        } };
    }
}
