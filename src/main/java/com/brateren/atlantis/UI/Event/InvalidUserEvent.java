/*
 * Has no fields, and inValidUser has an empty body.
 */
package com.brateren.atlantis.UI.Event;

public class InvalidUserEvent {

    public void inValidUser(){

    }
}
