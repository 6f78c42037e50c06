// Stands in for a phone's JSR-256 sensor API: the values of one channel.
package javax.microedition.sensor;

public interface Data {

    double[] getDoubleValues();
}
