/*
 * Handles a click on the delivery network screen by choosing one of four actions from the during
 * value fixed at construction. Value 0 opens a dialog for registering as a delivery partner, 1
 * loads the available jobs, 2 loads the user's own jobs, and any other value opens a dialog for
 * requesting a delivery job. Each dialog builds a vertical form of text fields inside the activity
 * and passes those fields to its positive-button listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import tellalin.malipo.activities.DeliveryNetworkActivity;

public final class DeliveryDialogClickListener implements View.OnClickListener
{
    public final DeliveryNetworkActivity activity;
    /**
     * Selects the action in onClick: 0, 1, 2, or any other value.
     */
    public final int during;


    public DeliveryDialogClickListener( DeliveryNetworkActivity activity, int during ) {
        this.during = during;
        this.activity = activity;
    }


    @Override
    public final void onClick( View view )
    {
        if ( during != 0 )
        {
            if ( during != 1 )
            {
                if ( during != 2 )
                {
                    int flag = DeliveryNetworkActivity.DEFAULT_FLAG;

                    LinearLayout form = new LinearLayout( activity );
                    form.setOrientation( LinearLayout.VERTICAL );
                    // The 18 dp horizontal padding is converted to pixels so the fields keep the
                    // same inset on every screen density.
                    form.setPadding( activity.dpToPx( 18 ), 0, activity.dpToPx( 18 ), 0 );

                    EditText orderInput = activity.createEditText( "Marketplace Order ID" );
                    EditText addressInput = activity.createEditText( "Pickup address" );
                    EditText cityInput = activity.createEditText( "Pickup city" );
                    EditText countryInput = activity.createEditText( "Pickup country" );
                    EditText feeInput = activity.createEditText( "Delivery fee / quote (TZS, informational)" );
                    EditText notesInput = activity.createEditText( "Courier note (optional)" );

                    // The fee field uses a numeric keyboard, and the country is prefilled with
                    // Tanzania but stays editable.
                    feeInput.setInputType( InputType.TYPE_CLASS_NUMBER );
                    countryInput.setText( "Tanzania" );

                    // The array order sets the order in which the fields appear in the form.
                    EditText[] inputs = {
                            orderInput,
                            addressInput,
                            cityInput,
                            countryInput,
                            feeInput,
                            notesInput
                    };
                    for ( EditText input : inputs )
                    {
                        form.addView( input );
                    }

                    // The submit listener takes the fields in a different order than the form
                    // shows them, with the fee field first.
                    new AlertDialog.Builder( activity ).setTitle( "Request T-Pay delivery" )
                                                       .setMessage( "Only the seller of an eligible protected marketplace order can create the delivery job." )
                                                       .setView( form )
                                                       .setNegativeButton( "CANCEL", null )
                                                       .setPositiveButton( "CREATE JOB", new DialogSubmitListener( activity, feeInput, orderInput, addressInput, cityInput, countryInput, notesInput ) )
                                                       .show();
                }
                else
                {
                    int flag = DeliveryNetworkActivity.DEFAULT_FLAG;
                    activity.loadJobs( "MINE" );
                }
            }
            else
            {
                int flag = DeliveryNetworkActivity.DEFAULT_FLAG;
                activity.loadJobs( "AVAILABLE" );
            }
        }
        else
        {
            int flag = DeliveryNetworkActivity.DEFAULT_FLAG;
            LinearLayout form = new LinearLayout( activity );
            form.setOrientation( LinearLayout.VERTICAL );
            form.setPadding( activity.dpToPx( 18 ), 0, activity.dpToPx( 18 ), 0 );
            // Index 1 is the country field, prefilled with Tanzania. All three fields go to the
            // REGISTER listener in form order, along with 1 and false.
            EditText[] fields = new EditText[]{activity.createEditText( "City" ),
                                               activity.createEditText( "Country" ),
                                               activity.createEditText( "Vehicle/type e.g. Motorcycle, Van, Bicycle" )};
            fields[1].setText( "Tanzania" );
            for ( EditText field : fields )
            {
                form.addView( field );
            }
            // With a null negative listener, the CANCEL button only dismisses the dialog.
            new AlertDialog.Builder( activity ).setTitle( "Register delivery partner" )
                                               .setMessage( "Use accurate service-area information. Delivery status does not release marketplace money." )
                                               .setView( form )
                                               .setNegativeButton( "CANCEL", null )
                                               .setPositiveButton( "REGISTER", new DialogClickListener( activity, fields[ 0 ], fields[ 1 ], fields[ 2 ], 1, false ) )
                                               .show();
        }

    }


}
