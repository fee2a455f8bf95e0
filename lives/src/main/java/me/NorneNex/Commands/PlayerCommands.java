/*
 * Handles the lives command for players only. With no arguments it prints the help, check reports
 * a life count to anyone, and the other subcommands need lives.admin. Each admin branch builds its
 * own LivesManager or TempBan, changes the data config through it and answers with text from the
 * messages config after Translate. Parse and lookup failures in the admin branches are caught and
 * turned into an error message.
 */
package me.NorneNex.Commands;

import me.NorneNex.API.LivesManager;
import me.NorneNex.Events.TempBan;
import me.NorneNex.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommands implements CommandExecutor {
    private Main main = Main.getInstance();
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            // Only the lives label is handled, and any other label falls through to return false.
            if(label.equalsIgnoreCase("lives")){

                // With no arguments the help is shown and the command ends, which also guarantees
                // that args[0] exists for every later branch.
                if(args.length==0){
                    player.sendMessage(main.Translate("&8-=[ &a+ &8]=- [ &aLives &8] -=[ &a+ &8]=-"));
                    player.sendMessage(" ");
                    player.sendMessage(main.Translate(" &e/lives &7- Plugins help command."));
                    player.sendMessage(main.Translate(" &e/lives check <nick>&7- Checks how many lives you have."));
                    player.sendMessage(main.Translate(" &e/lives reload &7- Reloads the config."));
                    player.sendMessage(main.Translate(" &e/lives add <nick> <int> &7- Adds lives to a player."));
                    player.sendMessage(main.Translate(" &e/lives set <nick> <int> &7- Decreases player lives."));
                    player.sendMessage(main.Translate(" &e/lives potion <int> &7- Gives you life adding potion."));
                    player.sendMessage(main.Translate(" &e/lives unban <nick> - Unbans a player."));
                    player.sendMessage(" ");
                    player.sendMessage(main.Translate("&8-=[ &a+ &8]=- [ &aLives &8] -=[ &a+ &8]=-"));
                    return true;
                }
                //CHECK LIVES
                if(args.length>0 && args[0].equalsIgnoreCase("check")){
                    // Without a name the sender's own count is read, and a missing entry reads as
                    // 0.
                    if(args.length==1) {

                        // The stored count is joined between two message parts before colour
                        // translation.
                        player.sendMessage(main.Translate(main.Translate(
                                main.Messages.getConfig().getString("checkLivesMessage1") + main.data.getConfig().getInt("players." + player.getUniqueId() + ".lives")
                                        +
                                        main.Translate(main.Messages.getConfig().getString("checkLivesMessage2")))));


                        return true;
                    }else{
                        // Only online players are searched, by case-insensitive name. If none
                        // matches, control falls through to the admin checks, where no branch
                        // matches check, so an admin gets true and others get false.
                        for (Player online : Bukkit.getOnlinePlayers()) {
                            if (online.getName().equalsIgnoreCase(args[1])) {
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("checkOtherLivesMessage1")
                                        + online.getName() +
                                        main.Translate(main.Messages.getConfig().getString("checkOtherLivesMessage2")+main.data.getConfig().getInt("players." + online.getUniqueId() + ".lives")) +
                                        main.Translate(main.Messages.getConfig().getString("checkOtherLivesMessage3"))));
                                return true;
                            }
                        }
                    }
                }
                //END OF CHECK LIVES


                //OP COMMANDS

                if(player.hasPermission("lives.admin")){

                    // An amount parsed from args[1] gives that many potions with no message. A
                    // missing or non-numeric amount throws, and the catch gives exactly one potion
                    // and sends getPotionMessage.
                    if(args[0].equalsIgnoreCase("potion")){
                        LivesManager livesManager = new LivesManager();
                        try{
                            livesManager.getPotion(player, Integer.valueOf(args[1]));
                        }catch (Exception e){
                            player.getInventory().addItem(livesManager.getPotion());
                            player.sendMessage(main.Translate(main.Messages.getConfig().getString("getPotionMessage")));
                        }
                    }
                    // The message is sent before the main config, the data file and the messages
                    // file are reloaded, so its text comes from the old messages file.
                    if(args[0].equalsIgnoreCase("reload")){
                        player.sendMessage(main.Translate(main.Messages.getConfig().getString("reload-message")));
                        main.reloadConfig();
                        main.data.reloadConfig();
                        main.Messages.reloadConfig();
                    }

                    if(args[0].equalsIgnoreCase("add")){
                        LivesManager livesManager = new LivesManager();
                        // With a name and a count, the named online player gets the lives. Any
                        // failure here, a non-numeric count included, sends specifyPlayerError.
                        if(args.length==3){
                            try{
                                // An offline or unknown name gives null, and the error is sent.
                                Player target = Bukkit.getPlayer(args[1]);
                                livesManager.AddLives(target.getUniqueId(), Integer.valueOf(args[2]));
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("addLivesMessage1")+Integer.valueOf(args[2])+main.Translate(main.Messages.getConfig().getString("addLivesMessage2"))+target.getName()+main.Translate(main.Messages.getConfig().getString("endDotMessage"))));
                            }catch (Exception e) {
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("specifyPlayerError")));
                            }

                        }else{
                            // Any other argument count applies the number to the sender, e.g.
                            // /lives add 2 raises their own total by 2. A missing count throws
                            // ArrayIndexOutOfBoundsException and a bad one NumberFormatException,
                            // and both send specifyNumberError.
                            try{
                                livesManager.AddLives(player.getUniqueId(), Integer.valueOf(args[1]));
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("addLivesMessage1")+Integer.valueOf(args[1])+main.Translate(main.Messages.getConfig().getString("addLivesMessage3"))));
                            }catch (Exception e) {
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("specifyNumberError")));
                            }

                        }

                    }

                    //END OF LIVES ADD

                    //SET LIVES

                    if(args[0].equalsIgnoreCase("set")){
                        LivesManager livesManager = new LivesManager();
                        // The split is the same as for add: three arguments set a named online
                        // player's count, and any other length sets the sender's own count from
                        // args[1].
                        if(args.length==3){
                            try{
                                Player target = Bukkit.getPlayer(args[1]);
                                // SetLives overwrites rather than adds, so /lives set <nick> 0
                                // leaves that player at zero, and the next death bans them.
                                livesManager.SetLives(target.getUniqueId(), Integer.valueOf(args[2]));
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("addSetMessage1"))+target.getName()+main.Translate(main.Messages.getConfig().getString("addSetMessage2"))+main.Translate(main.Messages.getConfig().getString("endDotMessage")));
                            }catch (Exception e) {
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("specifyPlayerError")));
                            }

                        }else{
                            try{
                                livesManager.SetLives(player.getUniqueId(), Integer.valueOf(args[1]));
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("addSetMessage3"))+main.Translate(main.Messages.getConfig().getString("endDotMessage")));
                            }catch (Exception e) {
                                player.sendMessage(main.Translate(main.Messages.getConfig().getString("specifyNumberError")));
                            }

                        }

                    }

                    // The target is looked up offline too, since a banned player is kicked on
                    // join; without a name the error message is sent.
                    if(args[0].equalsIgnoreCase("unban")){
                        // Unban only clears the stored end time and leaves the lives count as it
                        // is.
                        TempBan tb = new TempBan();
                        try{
                            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                            tb.Unban(target.getUniqueId());
                            player.sendMessage(main.Translate(main.Messages.getConfig().getString("unbanMessages"))+target.getName()+main.Translate(main.Messages.getConfig().getString("endDotMessage")));
                        }catch (Exception e) {
                            player.sendMessage(main.Translate(main.Messages.getConfig().getString("specifyPlayerError")));
                        }
                    }

                    // Any admin subcommand, known or not, returns true, so Bukkit shows no usage
                    // text.
                    return true;
                }
            }

        }
        // Other senders, and players without lives.admin past check, get the usage.
        return false;
    }
}
