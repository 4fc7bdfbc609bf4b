// Stand-in for the security library's resolved-address broadcast: the domain (extra "domain") and
// its dotted IPv4 addresses (extra "ips") of an intent.
package com.taobao.securityjni.bcast;

import android.content.Intent;

import java.util.ArrayList;

public class AppStateManager {

    public static class DoaminIP {
        public String name;
        public byte[][] ip;
    }

    public static ArrayList parserDomainIP(Intent intent) {
        if (intent == null) {
            return null;
        }
        String domain = intent.getStringExtra("domain");
        String[] ips = intent.getStringArrayExtra("ips");
        if (domain == null || ips == null) {
            return null;
        }
        DoaminIP entry = new DoaminIP();
        entry.name = domain;
        entry.ip = new byte[ips.length][];
        for (int i = 0; i < ips.length; i++) {
            String[] parts = ips[i].split("\\.");
            if (parts.length != 4) {
                continue;
            }
            byte[] b = new byte[4];
            try {
                for (int k = 0; k < 4; k++) {
                    b[k] = (byte) Integer.parseInt(parts[k]);
                }
                entry.ip[i] = b;
            } catch (NumberFormatException e) {
                // left null
            }
        }
        ArrayList<DoaminIP> list = new ArrayList<DoaminIP>();
        list.add(entry);
        return list;
    }
}
