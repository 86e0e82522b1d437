/*
 * Stand-in for the Android ffmpeg wrapper, whose own binary cannot run here: it hands each
 * command to the machine's ffmpeg program and reports back on the main looper.
 */
package d.a.a;

/**
 * What a command reports: p() at the start, a(line) for each line ffmpeg prints, c(output) when
 * it succeeds or b(output) when it fails, then a() at the end.
 */
public class d_2 {
    public void p() {
    }

    public void a(String line) {
    }

    public void c(String output) {
    }

    public void b(String output) {
    }

    public void a() {
    }
}
