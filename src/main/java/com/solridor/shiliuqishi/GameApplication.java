package com.solridor.shiliuqishi;

import com.norneren.sdk.application.SolridorApplication;

/**
 * All behaviour is inherited from SolridorApplication.
 */
public class GameApplication extends SolridorApplication{
}
