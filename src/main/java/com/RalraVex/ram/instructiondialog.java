/*
 * Constructing this view inflates the timer layout into a new dialog and shows it straight away,
 * so no further calls are needed.
 */
package com.RalraVex.ram;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class instructiondialog extends View{

	Context con;
	Dialog dialog;
	Button closebutton;
	View view;
	public instructiondialog(Context context){
		
		super(context);
		
		con=context;
		dialog=new Dialog(con);
		view=LayoutInflater.from(con).inflate(R.layout.timer, null);
		dialog.setContentView(view);
		
		closebutton=(Button)view.findViewById(R.id.close);
		
		// Tapping close only dismisses the dialog, and each constructor call opens a separate
		// dialog.
		closebutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		
		dialog.show();
		
	
	}

}
