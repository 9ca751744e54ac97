// Stands in for RxJava's Function, under its renamed name.
package unnamed;

public interface MapperFunction {
    Object apply(Object value) throws Exception;
}
