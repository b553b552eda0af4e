// Stand-in for the treasure plug-in's reward event.
package me.elvivel.treasures.api;

import org.bukkit.entity.Player;

public class TreasuresFindRewardEvent {
    private final Player player;
    private final String rewardName;

    public TreasuresFindRewardEvent(Player player, String rewardName) {
        this.player = player;
        this.rewardName = rewardName;
    }

    public Player getPlayer() {
        return player;
    }

    public String getRewardName() {
        return rewardName;
    }
}
