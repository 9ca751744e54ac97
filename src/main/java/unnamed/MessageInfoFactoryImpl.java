/*
 * Resolves message info for message classes, dispatching on the app field, and only mode 0, which
 * INSTANCE uses, does real work. In mode 0, isSupported accepts ProtoMessage5 and its subclasses,
 * and messageInfoFor reads the info from that class's schema. Unsupported classes or failed
 * lookups are logged and give null, while other modes support nothing and throw on lookup.
 */
package unnamed;

public final class MessageInfoFactoryImpl implements MessageInfoFactory
{
    public final int app;

    public static final MessageInfoFactoryImpl INSTANCE;

    static {
        INSTANCE = new MessageInfoFactoryImpl( 0 );
    }


    @Override
    public final MessageInfo2 messageInfoFor( Class type )
    {
        switch ( this.app )
        {
            case 0:
                if ( !ProtoMessage5.class.isAssignableFrom( type ) )
                {
                    Logger6.warn( "Unsupported message type: ".concat( type.getName() ) );
                    return null;
                }

                MessageInfo2 msgInfo = null;

                try
                {
                    // A failure here, including the cast to MessageInfo2, is logged with the class
                    // name and leaves the result null.
                    msgInfo = (MessageInfo2) ProtoMessage5.schemaFor( type.asSubclass( ProtoMessage5.class ) ).invokeMethod( 3 );

                }
                catch ( Exception ex )
                {
                    Logger3.error( "Unable to get message info for ".concat( type.getName() ), ex );

                }

                return msgInfo;

            default:
                throw new IllegalStateException( "This should never be called." );
        }
    }


    @Override
    public final boolean isSupported( Class type )
    {
        boolean supported;

        switch ( this.app )
        {
            case 0:
                supported = ProtoMessage5.class.isAssignableFrom( type );
                return supported;

            default:
                supported = false;
                return supported;
        }

    }


    public MessageInfoFactoryImpl( int app )
    {
        this.app = app;
    }


}
