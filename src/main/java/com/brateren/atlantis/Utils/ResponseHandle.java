/*
 * Turns a server Status into a success flag, and the getStatusPost variants also show a message
 * through Common_Utils.showToast. A status counts as successful when its response reads "success",
 * and a null status returns false in every method.
 */
package com.brateren.atlantis.Utils;

import com.brateren.atlantis.Pojo.ServerResponse_Item.Status;

public class ResponseHandle {

   /**
    * True only for a non-null status whose response equals "success" ignoring case, so "SUCCESS"
    * passes and "failed" returns false; the response itself must be non-null. getEODRStatus and
    * getShiftStatus apply the same test.
    */
   public static boolean getStatus(Status status){

        if (status != null ){
            System.out.println("status ");
            if( status.getResponse().equalsIgnoreCase("success") ){
                return true;
            }

        }

        return false;
    }

    public static boolean getEODRStatus(Status status){

        if (status != null ){
            System.out.println("status ");
            if( status.getResponse().equalsIgnoreCase("success")){
                return true;
            }

        }

        return false;
    }

    public static boolean getShiftStatus(Status status){

        if (status != null ){
            System.out.println("status ");
            if( status.getResponse().equalsIgnoreCase("success")){
                return true;
            }

        }

        return false;
    }

    /**
     * Passes status.getMessage() to showToast on both success and failure, and a fixed
     * server-unreachable text when status is null.
     */
    public static boolean getStatusPost(Status status){
        if (status != null ){
            System.out.println("status ");
            if( status.getResponse().equalsIgnoreCase("success") ){
                Common_Utils.showToast(status.getMessage());
                return true;
            }else{
                Common_Utils.showToast(status.getMessage());
            }

        }else{
            Common_Utils.showToast("Servers cannot be reached.\n Please try again");
        }

        return false;
    }

    public static boolean getStatusPost2(Status status) {
        if (status != null) {
            System.out.println("status ");
            // Case-sensitive substring test, unlike the other methods: "success" and
            // "partial_success" return true, while "Success" returns false.
            if (status.getResponse().contains("success")) {
                Common_Utils.showToast(status.getMessage());
                return true;
            } else {
                Common_Utils.showToast(status.getMessage());
            }
        } else {
            Common_Utils.showToast("Servers cannot be reached.\n Please try again");
        }
        return false;
    }

    /**
     * Shows a toast only on failure or a null status, and stays silent on success.
     */
    public static boolean getStatusPost1(Status status){
        if (status != null ){
            System.out.println("status ");
            if( status.getResponse().equalsIgnoreCase("success") ){
                return true;
            }else{

                Common_Utils.showToast(status.getMessage());
            }

        }else{
            Common_Utils.showToast("Servers cannot be reached.\n Please try again");
        }

        return false;
    }

}
