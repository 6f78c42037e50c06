// Stands in for a phone's JSR-256 sensor: MicroEmulator's Connector opens "sensor:" URLs here.
// It makes up no readings: each call of handReading hands one to the registered listener.
package org.microemu.cldc.sensor;

import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, SensorConnection {

    private static Connection opened;

    private DataListener listener;

    public javax.microedition.io.Connection open(String name) {
        opened = this;
        return this;
    }

    /**
     * bufferSize is ignored; JSR-256 requires it positive and buffers that many.
     */
    public void setDataListener(DataListener listener, int bufferSize) {
        this.listener = listener;
    }

    public void close() {
        listener = null;
    }

    /** Hands one reading, x, y and z in their channels, to the listener of the sensor opened last. */
    public static void handReading(double x, double y, double z) {
        Connection sensor = opened;
        if (sensor != null && sensor.listener != null) {
            sensor.listener.dataReceived(sensor, new Data[] { channel(x), channel(y), channel(z) }, false);
        }
    }

    private static Data channel(final double value) {
        return new Data() {
            public double[] getDoubleValues() {
                return new double[] { value };
            }
        };
    }
}
