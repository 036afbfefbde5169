// Stand-in for the game's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private Map.Entry<Integer, Goal> running;

    public void addGoal(int priority, Goal goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Map.Entry.comparingByKey());
    }

    /**
     * Runs a single goal at a time; the game runs several together when their control flags don't
     * clash.
     */
    public void tick() {
        if (running != null && !running.getValue().canContinueToUse()) {
            running.getValue().stop();
            running = null;
        }
        for (Map.Entry<Integer, Goal> goal : goals) {
            if (running != null && goal.getKey() >= running.getKey()) {
                break;
            }
            if (goal.getValue().canUse()) {
                if (running != null) {
                    running.getValue().stop();
                }
                running = goal;
                goal.getValue().start();
                break;
            }
        }
        if (running != null) {
            running.getValue().tick();
        }
    }
}
