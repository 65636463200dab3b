/*
 * Dialog button listener that does nothing and ignores its fragment argument.
 */
package app.channel.ui;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener
{
	public NoOpDialogListener(LocalVideoFragment vf){}
	
	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		
	}
}
