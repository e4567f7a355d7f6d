package com.developer.findpanditji.run;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

/**
 * Not a test: starts the app under Robolectric, its host here, from the command line.
 *
 *   mvn -q test -Dtest=AppStart [-Dapp.steps=FILE] [-Dapp.log=true]
 *
 * It starts the stand-in server, launches the manifest's launcher activity, then runs the steps
 * of FILE, one per line (none: it lets the splash go on and shows where it lands):
 *   tap ID [N] | tap text TEXT | type ID TEXT | item ID N | set ID VALUE | pick ID FILE | sms ID NUMBER
 *   | note ID [N] | type ID @note | refresh ID | scroll ID | back | wait MS | push JSON
 *   | notification N [ACTION] | home | recents-remove | relaunch | expire | shot NAME
 * After every step it prints the current screen, its visible texts with their id names, and the
 * new toasts; app.log=true also prints the app's log. Its name keeps it out of a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The text the last `note` step kept (what the user read on one screen), which `type ID @note` types later. */
    private static String note = "";

    @Test
    public void start() throws Exception {
        String file = System.getProperty("app.steps", "");
        List<String> steps = file.isEmpty() ? Collections.singletonList("wait 5000")
                : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        if (Boolean.getBoolean("app.log")) {
            ShadowLog.stream = System.out;
        }
        Host host = Host.launch();
        System.out.print(host.describe());
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            System.out.println("[app] > " + step);
            try {
                host = run(host, step);
            } catch (RuntimeException e) {
                System.out.println("[app]   failed: " + e);
            }
            System.out.print(host.describe());
        }
    }

    /** Runs one step; the host it leaves (a new one after relaunch). */
    private static Host run(Host host, String step) throws Exception {
        String[] parts = step.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                if (parts.length == 3 && parts[1].equals("text")) {
                    host.tapText(parts[2]);
                } else if (parts.length == 3) {
                    host.tap(parts[1], Integer.parseInt(parts[2]));
                } else {
                    host.tap(parts[1]);
                }
                break;
            case "type":
                host.type(parts[1], parts.length < 3 ? "" : parts[2].equals("@note") ? note : parts[2]);
                break;
            case "note":
                note = ((TextView) (parts.length == 3 ? host.view(parts[1], Integer.parseInt(parts[2])) : host.view(parts[1]))).getText().toString();
                System.out.println("[app]   noted \"" + note + "\"");
                break;
            case "item":
                host.item(parts[1], Integer.parseInt(parts[2]));
                break;
            case "set":
                host.set(parts[1], parts[2]);
                break;
            case "pick":
                host.pick(parts[1], new File(parts[2]));
                break;
            case "sms":
                host.sms(parts[1], parts[2]);
                break;
            case "refresh":
                host.refresh(parts[1]);
                break;
            case "scroll":
                host.scroll(parts[1]);
                break;
            case "notification":
                host.notification(Integer.parseInt(parts[1]), parts.length == 3 ? parts[2] : null);
                break;
            case "home":
                host.home();
                break;
            case "recents-remove":
                host.removeFromRecents();
                break;
            case "relaunch":
                return host.relaunch();
            case "expire":
                StandInServer.expireSessions();
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.waitMs(Long.parseLong(parts[1]));
                break;
            case "push":
                host.push(step.substring(step.indexOf(' ') + 1));
                break;
            case "shot":
                System.out.println("[app]   wrote " + host.shot(parts[1]));
                break;
            default:
                System.out.println("[app]   unknown step: " + step);
        }
        return host;
    }
}
