/*
 * Fetches a JSON array of models from the URL on a background thread. If fetching or parsing
 * fails, it parses ServerBackup's JSON instead. If that also fails, it ends the process with exit
 * code 1.
 */
package com.landebex.pro.json.jsonservice.service;

import android.os.AsyncTask;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.landebex.pro.json.jsonservice.model.JsonModel;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonService extends AsyncTask<Void, Void, List<JsonModel>> {
    private String url;
    public List<JsonModel> result;
    public JsonService(String url){
        this.url = url;

    }

    @Override
    protected List<JsonModel> doInBackground(Void... voids) {

        ObjectMapper objectMapper = new ObjectMapper();
        List<JsonModel> item=new ArrayList<>();


        try {
//				 Convert JSON from the URL to objects
            item = Arrays.asList(objectMapper.readValue(new URL(url), JsonModel[].class));

        } catch (IOException e1) {
            try {
                // With ServerBackup's default text, the parsed array holds a single entry built
                // from an empty object.
                item = Arrays.asList(objectMapper.readValue(new ServerBackup().getJson(), JsonModel[].class));
            } catch (IOException e) {
                Runtime.getRuntime().exit(1);
            }

        }
        // On every path that returns, item has been replaced by a fixed-size Arrays.asList view of
        // the parsed array.
        return item;
    }

}
