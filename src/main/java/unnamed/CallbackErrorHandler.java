/*
 * Forwards each error reported through ErrorListener.Callback to the ErrorCallback given at
 * construction, passing the throwable unchanged.
 */
package unnamed;

public final class CallbackErrorHandler extends ContinuationBase2 implements ErrorListener.Callback
{
    public final ErrorCallback handler;


    public CallbackErrorHandler( ErrorCallback handler )
    {
        super( ByteConverter.DEFAULT );
        this.handler = handler;
    }


    @Override
    public final void onError( Throwable throwable )
    {
        ErrorCallback action = handler;
        action.invoke( throwable );
    }


}
