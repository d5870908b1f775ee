/*
 * Builds a periodic size curve from keyframes and samples it. addKeyframe collects keyframes and
 * records the type and label. computeCurve must run before getAutoSize: it sorts the keyframes by
 * position, builds a Curve whose PeriodicWave holds area-normalized periods, and fits a spline
 * over scale, offset and weight. getAutoSize interpolates those three values at a time, integrates
 * the period to get a phase, evaluates the wave shape chosen by type, and returns scale plus wave
 * times weight. Without a prior computeCurve on at least one keyframe, curve is null and
 * getAutoSize throws NullPointerException.
 */
package app;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public abstract class AutoSizePresets {
  public String name;
  public String label = null;
  private Curve curve;
  private SplineFit sizeSpline;
  public int type = 0;
  public int defaultIndex = 0;
  
  public ArrayList<Keyframe> keyframes = new ArrayList<>();
  
  protected void onAddData(Object data) {
  }
  
  @Override
  public String toString() {
    // Produces the name followed by "[position , weight] " for each keyframe; "##.##" drops
    // trailing zeros, so a weight of 1.0 prints as "1".
    String ret = name;
    NumberFormat format = new DecimalFormat("##.##");
    Iterator<Keyframe> it = keyframes.iterator();
    while (it.hasNext()) {
      Keyframe kf = it.next();
      ret += "[" + kf.position + " , " + format.format(kf.weight) + "] ";
    }
    return ret;
  }
  
  
  public final float getAutoSize(float time) {
    Curve c = curve;
    // The spline is null only when there is a single keyframe, and then that keyframe's scale,
    // offset and weight are used directly.
    if (c.spline != null) {
      c.spline.interpolate(time, c.current);
    } else {
      c.current[0] = c.scales[0];
      c.current[1] = c.offsets[0];
      c.current[2] = c.weights[0];
    }
    double periodicity = c.current[0];
    double currentOffset = c.current[1];
    PeriodicWave wave = c.drawable;
    double t = time;
    double phase = 0.0;
    if (t < 0.0) {
      t = 0.0;
    } else if (t > 1.0) {
      t = 1.0;
    }
    // Integrated phase at t, from the normalized period areas
    int index = Arrays.binarySearch(wave.positions, t);
    if (index > 0) {
      phase = 1.0;
    } else if (index != 0) {
      // A negative search result encodes the insertion point, so next is the first position above
      // t and prev the one below it. The period varies linearly between them, and phase is the
      // area up to prev plus the integral of that line from prevPos to t. Example: positions 0 and
      // 1, periods 1 and 3, area 0, t = 0.5 gives slope 2 and phase 0.5 + 0.25 = 0.75.
      int next = -index - 1;
      int prev = -index - 2;
      float nextPeriod = wave.periods[next];
      float prevPeriod = wave.periods[prev];
      double nextPos = wave.positions[next];
      double prevPos = wave.positions[prev];
      double slope = (nextPeriod - prevPeriod) / (nextPos - prevPos);
      phase = wave.areas[prev] + (prevPeriod - slope * prevPos) * (t - prevPos) + slope * (t * t - prevPos * prevPos) / 2.0;
    }
    double p = phase + currentOffset;
    double val;
    switch (wave.waveType) {
      case 1:
        // Square wave: the fractional phase below 0.5 gives 1, and above it gives -1.
        val = Math.signum(0.5 - p % 1.0);
        break;
      case 2:
        // Triangle between -1 and 1: p = 0 gives 0, and p = 0.25 gives 1.
        val = 1.0 - Math.abs((p * 4.0 + 1.0) % 4.0 - 2.0);
        break;
      case 3:
        // Rising sawtooth: p = 0 gives 0, and p = 0.25 gives 0.5; case 4 is the same ramp falling.
        val = (p * 2.0 + 1.0) % 2.0 - 1.0;
        break;
      case 4:
        val = 1.0 - (p * 2.0 + 1.0) % 2.0;
        break;
      case 5:
        val = Math.cos(wave.phaseFactor * (currentOffset + p));
        break;
      case 6: {
        double x = 1.0 - Math.abs(p * 4.0 % 4.0 - 2.0);
        val = 1.0 - x * x;
        break;
      }
      case 7:
        // A custom shape is sampled at the fractional phase, using the curve built from the label
        // in Curve's constructor.
        val = wave.customCurve.valueAt(p % 1.0);
        break;
      default:
        val = Math.sin(wave.phaseFactor * p);
        break;
    }
    return (float) (periodicity + val * c.current[2]);
  }
  
  public final void addKeyframe(int position, int Type, String id, int select, float size, float scale, float offset, float weight, Object data) {
    
    Keyframe keyFrame = new Keyframe(position, size, scale, offset, weight);
    
    keyframes.add(keyFrame);
    // A select of -1 keeps the previous default index; type and label are overwritten on every
    // call, so the last keyframe's values win.
    if (select != -1) {
      defaultIndex = select;
    }
    type = Type;
    onAddData(data);
    label = id;
  }
  
  
  public final void computeCurve(float maxSize) {
    int n = keyframes.size();
    // With no keyframes, curve stays as it was and getAutoSize cannot use it.
    if (n == 0) {
      return;
    }
    // Sorting by position makes the positions increase, as the spline fit and the wave's binary
    // search expect.
    Collections.sort(keyframes, new Comparator() {
      @Override
      public int compare(Object kf1, Object kf2) {
        return java.lang.Integer.compare(((Keyframe) kf1).position,((Keyframe) kf2).position);
      }
    });
    double[] time = new double[n];
    double[][] value = new double[n][3];
    
    curve = new Curve(type, label, defaultIndex, n);
    int i = 0;
    for (Keyframe kf : keyframes) {
      // Percentages become fractions: sizePercent 50 gives time 0.5, and position 25 below gives
      // 0.25.
      time[i]        = kf.sizePercent * .01;
      value[i][0]    = kf.weight;
      value[i][1]    = kf.scale;
      value[i][2]    = kf.offset;
      curve.positions[i] = kf.position / 100.0;
      curve.sizes[i]     = kf.sizePercent;
      curve.scales[i]    = kf.scale;
      curve.offsets[i]   = kf.offset;
      curve.weights[i]   = kf.weight;
      i++;
    }
    
    double[][] kf = new double[curve.positions.length][3];
    curve.maxSize = maxSize;
    curve.current = new double[curve.weights.length + 2];
    curve.knots = new double[curve.weights.length + 2];
    // Pads the wave with end points at 0 and 1 that copy the nearest keyframe's size, so any
    // clamped time falls inside the wave's range.
    if (curve.positions[0] > 0) {
      curve.drawable.addPoint(0.0, curve.sizes[0]);
    }
    int last = curve.positions.length - 1;
    if (curve.positions[last] < 1) {
      curve.drawable.addPoint(1.0, curve.sizes[last]);
    }
    for (int j = 0; j < kf.length; j++) {

      kf[j][0]          = curve.scales[j];
      kf[j][1]          = curve.offsets[j];
      kf[j][2]          = curve.weights[j];
      curve.drawable.addPoint(curve.positions[j], curve.sizes[j]);
    }
    
    // Normalize the periods so that their integral over the positions equals their sum
    PeriodicWave d = curve.drawable;
    // Example: positions 0 and 1 with periods 2 and 4 give a sum of 6 and a trapezoid integral of
    // 3, so both periods are doubled to 4 and 8.
    double totalIntegral = 0;
    for (int j = 0; j < d.periods.length; j++) {
      totalIntegral += d.periods[j];
    }
    double integral = 0;
    for (int j = 1; j < d.periods.length; j++) {
      float h = (d.periods[j - 1] + d.periods[j])/2;
      integral += (d.positions[j] - d.positions[j - 1]) * h;
    }
    for (int j = 0; j < d.periods.length; j++) {
      d.periods[j] = (float) (d.periods[j] * (totalIntegral / integral));
    }
    // areas[j] holds the cumulative trapezoid integral up to positions[j]; getAutoSize adds the
    // partial segment on top of it.
    d.areas[0] = 0;
    for (int j = 1; j < d.periods.length; j++) {
      float h = (d.periods[j - 1] + d.periods[j])/2;
      d.areas[j] = d.areas[j - 1] + (d.positions[j] - d.positions[j - 1]) * h;
    }
    d.normalized = true;
    // A spline needs at least two knots, and getAutoSize falls back to the first keyframe when the
    // spline is null.
    if (curve.positions.length > 1) {

      curve.spline = SplineFit.create(0, curve.positions, kf);
    } else {
      curve.spline = null;
    }
    sizeSpline = SplineFit.create(0, time, value);
  }
  
  static final class Curve {
    private final int weightIndex;
    private final int offsetIndex;
    private final int scaleIndex;
    private int type;
    private final int defaultIndex;
    float[] weights;
    double[] positions;
    float[] sizes;
    float[] scales;
    float[] offsets;
    private float[]  ratings;
    double[] current;
    double[] knots;
    float maxSize;
    PeriodicWave drawable = new PeriodicWave();
    SplineFit spline;
    
    Curve(int typex, String id, int defaultIndex, int count) {
      // These indexes match the scale, offset and weight order used for current and for the spline
      // rows.
      weightIndex = 2;
      offsetIndex = 1;
      scaleIndex = 0;
      type = typex;
      this.defaultIndex = defaultIndex;
      drawable.waveType = typex;
      drawable.customSpec = id;
      if (id != null) {
        // Reads the comma-separated numbers between the parentheses of id
        double[] values = new double[id.length() / 2];
        // The numbers are spread evenly over 0 to 1 and then copied one period to each side,
        // giving 3n - 2 samples, so the custom curve extends past the base interval. Example:
        // "(0,1)" gives x and y both equal to [-1, 0, 1, 2].
        int start = id.indexOf('(') + 1;
        int comma = id.indexOf(',', start);
        int valueCount = 0;
        while (comma != -1) {
          values[valueCount] = Double.parseDouble(id.substring(start, comma).trim());
          start = comma + 1;
          comma = id.indexOf(',', start);
          valueCount++;
        }
        values[valueCount] = Double.parseDouble(id.substring(start, id.indexOf(')', start)).trim());
        double[] points = Arrays.copyOf(values, valueCount + 1);
        int total = points.length * 3 - 2;
        int last = points.length - 1;
        double step = 1.0 / last;
        double[][] y = new double[total][1];
        double[] x = new double[total];
        for (int j = 0; j < points.length; j++) {
          double v = points[j];
          double t = j * step;
          y[j + last][0] = v;
          x[j + last] = t;
          if (j > 0) {
            y[last * 2 + j][0] = v + 1.0;
            x[last * 2 + j] = t + 1.0;
            y[j - 1][0] = v - 1.0 - step;
            x[j - 1] = t - 1.0 - step;
          }
        }
        drawable.customCurve = new CustomWaveCurve(x, y);
      }
      
      weights = new float[count];
      positions = new double[count];
      sizes   = new float[count];
      scales  = new float[count];
      offsets = new float[count];
      ratings  = new float[count];
    }
  }
    
    /**
     * position and sizePercent are percentages, which computeCurve divides by 100.
     */
    public static final class Keyframe {
      int     position;
      float   sizePercent;
      float   scale;
      float   weight;
      float   offset;

      public Keyframe(int position, float sizePercent, float scale, float offset, float weight) {
        this.position    = position;
        this.weight = weight;
        this.scale  = scale;
        this.sizePercent = sizePercent;
        this.offset = offset;
      }
    }
}
