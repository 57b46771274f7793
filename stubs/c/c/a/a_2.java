// Stand-in for the crash reporting kit handed to d.a.a.a.f (not served by Maven Central).
package c.c.a;

public class a_2 {
}
