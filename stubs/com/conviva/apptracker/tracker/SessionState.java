// Stand-in for the Conviva app tracker (not served): the state of a tracker session.
package com.conviva.apptracker.tracker;

public class SessionState {
}
