// Stand-in for Firebase Auth's JSON response parser, under its renamed name.
package unnamed;

public interface ResponseParser {
    ResponseParser fromJson(String json) throws ParseException;
}
