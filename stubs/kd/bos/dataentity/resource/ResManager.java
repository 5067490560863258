/*
 * Stand-in for the host receipt framework: resource texts come back as given.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
