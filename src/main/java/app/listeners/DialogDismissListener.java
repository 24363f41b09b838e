/*
 * Dismiss-only button handler: every action value, including the 2 that NodeListCallback passes
 * for its cancel button, just closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

   public DialogDismissListener(int i){
      this.action = i;
   }

   public final int action;

   @Override
   public final void onClick(DialogInterface dialog, int i) {
      // The stored action changes nothing here.
      switch (this.action){
         case 0 : {
            dialog.dismiss();
         }
         break;

         case 1 : {
            dialog.dismiss();
         }
         break;

         default: {
            dialog.dismiss();
         }
         break;

      }
   }
}
