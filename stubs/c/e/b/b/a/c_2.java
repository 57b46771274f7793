// Stand-in for the ad service's ad request and its builder (not served by Maven Central); it
// carries nothing, as no ad is served.
package c.e.b.b.a;

public class c_2 {

    public c_2(a_2 builder, Object extras) {
    }

    public static class a_2 {
    }
}
