/*
 * A JUnit rule that starts StandInServer before each test and stops it afterwards.
 */
package com.cyrodor.dailynews;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import app.goods.api.GoodsApi;
import standin.StandInServer;

/** Runs the stand-in server around each test and points the app at it. */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws IOException {
        server = StandInServer.start();
        GoodsApi.instance = null; // the router URL is read when the instance is made
    }

    @Override
    protected void after() {
        // Runs whether the test passes or fails; it does not run if before itself threw.
        server.stop();
    }
}
